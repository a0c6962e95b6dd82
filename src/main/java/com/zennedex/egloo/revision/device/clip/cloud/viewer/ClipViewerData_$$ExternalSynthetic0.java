/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennedex.egloo.revision.device.clip.cloud.viewer;

public class ClipViewerData_$$ExternalSynthetic0 {
}
