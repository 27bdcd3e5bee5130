/*
 * Selects which adjustment EditFilterView's slider changes; NONE makes it set filter strength.
 */
package com.brilavo.squarelite.photobase.view;

/**
 * 调整枚举类
 */
public enum AdjustType {
  NONE, BRIGHTNESS, CONTRAST, SATURATION, EXPOSURE, TEMPERATURE, SHARPEN, GAMMA, HUE, SHADOW, HIGHLIGHT, RCHANNEL, GCHANNEL, BCHANNEL, VIGNEETE;
}
