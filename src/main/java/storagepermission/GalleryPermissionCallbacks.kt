package storagepermission

/*
 * Shared callback instances; [apply] always yields null.
 */
class GalleryPermissionCallbacks(@JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, f2.j_2.e_2, com.permissionx.guolindev.callback.ForwardToSettingsCallback, com.permissionx.guolindev.callback.ExplainReasonCallback {
  /**
   * Every instance behaves the same for apply, onExplainReason and a.
   */
  companion object {
    @JvmField val variant0 = GalleryPermissionCallbacks(0)
    @JvmField val variant1 = GalleryPermissionCallbacks(1)
    @JvmField val variant2 = GalleryPermissionCallbacks(2)
    @JvmField val variant3 = GalleryPermissionCallbacks(3)
    @JvmField val variant4 = GalleryPermissionCallbacks(4)
    @JvmField val variant5 = GalleryPermissionCallbacks(5)
    @JvmField val EXPLAIN_REASON = variant0
    @JvmField val FORWARD_TO_SETTINGS = variant0
  }

  override fun apply(input: Any?): Any? = null

  override fun onForwardToSettings(scope: b2.a_2, deniedList: List<String>) = when (kind) {
    // Kind 3 and all other kinds pass the same list and strings to g.
    3 ->  scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")
    else ->  scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")
  }

  override fun onExplainReason(scope: com.permissionx.guolindev.request.ExplainScope, deniedList: List<String>) = scope.showRequestReasonDialog(deniedList, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间","好的","取消")
  /**
   * Only the transition is forwarded, to f. isReverse is not passed on.
   */
  override fun a(listener: f2.j_2.d_2, transition: f2.j_2, isReverse: Boolean) = listener.f(transition)
}
