/*
 * Result states for the AllowSub action: success with a name, failure with its error, or rejection
 * for an empty or too-long name.
 */
package com.zennedex.egloo.revision.app.security


sealed class AppSecurityAllowSubViewState {

  class AllowSubSucceed(val name: String) : AppSecurityAllowSubViewState()
  class AllowSubFailed(val error: Throwable) : AppSecurityAllowSubViewState()
  object AllowSubFailedEmptyName : AppSecurityAllowSubViewState()
  object AllowSubFailedLongName : AppSecurityAllowSubViewState()

}
