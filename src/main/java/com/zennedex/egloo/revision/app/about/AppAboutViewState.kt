/*
 * Sealed view-state type for the about screen; it declares no subtypes.
 */
package com.zennedex.egloo.revision.app.about

internal sealed class AppAboutViewState {

}
