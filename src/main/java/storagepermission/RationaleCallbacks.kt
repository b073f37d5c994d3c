/*
 * Provides PermissionX reason and settings callbacks with fixed Chinese text and 好的/取消 labels,
 * plus a transition callback. The class has no fields, so every instance behaves the same.
 */
package storagepermission

/*
 * Stateless callbacks for the settings prompt, the storage explanation and transition notifications.
 */
class RationaleCallbacks : f2.j_2.e_2, com.permissionx.guolindev.callback.ForwardToSettingsCallback, com.permissionx.guolindev.callback.ExplainReasonCallback {
  /**
   * EXPLAIN_REASON and FORWARD_TO_SETTINGS both point at first, so no extra instance is built.
   */
  companion object {
    @JvmField val first = RationaleCallbacks()
    @JvmField val second = RationaleCallbacks()
    @JvmField val third = RationaleCallbacks()
    @JvmField val fourth = RationaleCallbacks()
    @JvmField val EXPLAIN_REASON = first
    @JvmField val FORWARD_TO_SETTINGS = first
  }

  override fun onForwardToSettings(scope: b2.a_2, deniedList: List<String>) = scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")

  override fun onExplainReason(scope: com.permissionx.guolindev.request.ExplainScope, deniedList: List<String>) = scope.showRequestReasonDialog(deniedList, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间","好的","取消")

  /**
   * Only the transition reaches c, and isReverse is ignored.
   */
  override fun a(listener: f2.j_2.d_2, transition: f2.j_2, isReverse: Boolean) = listener.c(transition)
}
