/*
 * Stand-in for the Matisse image picker 0.5.x (com.zhihu.matisse), which is not served:
 * the Glide image engine; see ImageEngine.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
