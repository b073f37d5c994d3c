// Stand-in for Glide Transition: a type only; loads here are not animated.
package com.bumptech.glide.request.transition;

public interface Transition {
}
