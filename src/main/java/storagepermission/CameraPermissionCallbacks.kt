package storagepermission

/*
 * Shared callback instances; [kind] only changes what [b] returns.
 */
class CameraPermissionCallbacks(@JvmField val kind: Int) : l.a_2<Any?, Any?>, f2.j_2.e_2, ja.b_2, com.google.android.material.tabs.c_2.b_2, ja.a_2 {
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

  override fun b(input: Any?): Any? = when (kind) {
    // For every kind but 0, this stores the argument into the shared holder and returns it. A
    // value that is not u.v_2 throws ClassCastException.
    0 -> null
    else -> androidx.camera.lifecycle.b_2.c.also { holder -> holder.b = input as u.v_2 }
  }

  override fun c(scope: b2.a_2, deniedList: List<String>) = scope.g(deniedList, "您需要在“设置”中手动授予必要的权限","好的","取消")

  override fun d(scope: ma.x_2, deniedList: List<String>) = scope.a(deniedList, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间","好的","取消")

  /**
   * Passes isReverse on to e.
   */
  override fun a(listener: f2.j_2.d_2, transition: f2.j_2, isReverse: Boolean) = listener.e(transition, isReverse)
}
