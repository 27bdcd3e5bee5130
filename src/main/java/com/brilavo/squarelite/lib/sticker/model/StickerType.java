package com.brilavo.squarelite.lib.sticker.model;

/**
 * The sticker categories of the square editor's picker; each has its asset folder
 * sticker/&lt;name in lower case&gt;, e.g. sticker/cute.
 */
public enum StickerType {
	CUTE, EMOJI, HEART, STAR
}
