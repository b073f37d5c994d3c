package storagepermission

/*
 * Shared callback instances; [kind] only changes what [apply] returns.
 */
class CameraPermissionCallbacks(@JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, f2.j_2.e_2, com.permissionx.guolindev.callback.ForwardToSettingsCallback, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, com.permissionx.guolindev.callback.ExplainReasonCallback {
  /**
   * Variants differ only in kind. All instances are shared, so members must stay free of per-call
   * state.
   */
  companion object {
    @JvmField val variant0 = CameraPermissionCallbacks(0)
    @JvmField val variant1 = CameraPermissionCallbacks(1)
    @JvmField val variant2 = CameraPermissionCallbacks(2)
    @JvmField val variant3 = CameraPermissionCallbacks(3)
    @JvmField val variant4 = CameraPermissionCallbacks(4)
    @JvmField val variant5 = CameraPermissionCallbacks(5)
    @JvmField val variant6 = CameraPermissionCallbacks(6)
    @JvmField val EXPLAIN_REASON = variant0
    @JvmField val FORWARD_TO_SETTINGS = variant0
  }

  override fun apply(input: Any?): Any? = when (kind) {
    // For every kind but 0, this stores the argument into the shared holder and returns it. A
    // value that is not a CameraX throws ClassCastException.
    0 -> null
    else -> androidx.camera.lifecycle.ProcessCameraProvider.sAppInstance.also { holder -> holder.mCameraX = input as androidx.camera.core.CameraX }
  }

  override fun onForwardToSettings(scope: b2.a_2, deniedList: List<String>) = scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")

  override fun onExplainReason(scope: com.permissionx.guolindev.request.ExplainScope, deniedList: List<String>) = scope.showRequestReasonDialog(deniedList, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间","好的","取消")

  /**
   * Passes isReverse on to e.
   */
  override fun a(listener: f2.j_2.d_2, transition: f2.j_2, isReverse: Boolean) = listener.e(transition, isReverse)
}
