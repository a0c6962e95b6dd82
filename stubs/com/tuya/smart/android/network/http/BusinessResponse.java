// Stand-in (stubs/): the cloud reply handed to camera-info callbacks; the stand-in has no cloud, so it holds nothing. It stands in for the Tuya SDK's BusinessResponse, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.android.network.http;

public class BusinessResponse {
}
