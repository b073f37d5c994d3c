package storagepermission

/*
 * Shared callback instances; kind 3 explains the storage permission with the photo editing message.
 */
class ResultCallbacks(@JvmField val kind: Int) : f2.j_2.e_2, com.permissionx.guolindev.callback.ForwardToSettingsCallback, com.permissionx.guolindev.callback.ExplainReasonCallback {
  /**
   * There are no instances for kinds 0 or 4. Kind only changes the message onExplainReason shows.
   */
  companion object {
    @JvmField val variant1 = ResultCallbacks(1)
    @JvmField val variant2 = ResultCallbacks(2)
    @JvmField val variant3 = ResultCallbacks(3)
    @JvmField val variant5 = ResultCallbacks(5)
    @JvmField val variant6 = ResultCallbacks(6)
    @JvmField val EXPLAIN_REASON = variant1
    @JvmField val FORWARD_TO_SETTINGS = variant1
    @JvmField val EDIT_FORWARD_TO_SETTINGS = variant3
  }

  override fun onForwardToSettings(scope: b2.a_2, deniedList: List<String>) = when (kind) {
    // Kind 2 and all other kinds pass the same list and strings to g.
    2 ->  scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")
    else ->  scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")
  }

  override fun onExplainReason(scope: com.permissionx.guolindev.request.ExplainScope, deniedList: List<String>) = when (kind) {
    3 ->  scope.showRequestReasonDialog(deniedList, "为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间","好的","取消")
    else ->  scope.showRequestReasonDialog(deniedList, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间","好的","取消")
  }

  /**
   * Forwards the transition to d for every kind.
   */
  override fun a(listener: f2.j_2.d_2, transition: f2.j_2, isReverse: Boolean) = listener.d(transition)
}
