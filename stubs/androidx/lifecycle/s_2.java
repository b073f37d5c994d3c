// Stand-in for AndroidX lifecycle MutableLiveData under its obfuscated name (s_2).
package androidx.lifecycle;

public class s_2<T> extends MutableLiveData<T> {
}
