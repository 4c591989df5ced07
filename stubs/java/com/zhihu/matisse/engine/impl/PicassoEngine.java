/*
 * Stand-in for com.zhihu.matisse.engine.impl.PicassoEngine (Matisse picker, no registry serves it).
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * This stub is empty and loads no images, unlike Matisse's Picasso loader.
 */
public class PicassoEngine implements ImageEngine {
}
