/*
 * Shows a bitmap in a GPUImageView and lets one slider drive either the strength of a chosen
 * filter or one of fourteen image adjustments, picked by adjustType. Adjustments live in a shared
 * FilterGroup built in initViews. setAdjustProgress reinstalls that group before dispatching, and
 * each setter updates the matching filter in it or appends one. setFilter instead installs a
 * standalone filter from FilterFactory, so the view renders either that filter or the adjustment
 * group. Slider values are kept per adjustment and converted to shader values by
 * AdjustValueConverter, while rotation and crop are passed straight to the renderer.
 */
package com.brilavo.squarelite.photobase.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brilavo.squarelite.filterbase.AdjustValueConverter;
import com.brilavo.squarelite.filterbase.FilterFactory;
import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.filter.gpu.GPUImageView;
import com.brilavo.squarelite.lib.filter.gpu.adjust.BrightnessFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.ContrastFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.ExposureFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.GammaFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.HighlightShadowFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.HueFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.RGBFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.SaturationFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.ToneFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.WhiteBalanceFilter;
import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.core.FilterGroup;
import com.brilavo.squarelite.lib.filter.gpu.effect.OpacityFilter;
import com.brilavo.squarelite.lib.filter.gpu.material.MaterialFilter;
import com.brilavo.squarelite.lib.filter.gpu.mix.MixFilter;
import com.brilavo.squarelite.lib.filter.gpu.render.FilterRenderer;
import com.brilavo.squarelite.lib.filter.gpu.render.ScaleType;
import com.brilavo.squarelite.lib.filter.gpu.rotation.Rotation;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.items.FilterMaterial;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 滤镜编辑View
 */
public class EditFilterView extends FrameLayout {

  private GPUImageView gpuImageView;
  /**
   * Set only for normal filters; setFilter leaves it unchanged for material items.
   */
  private FilterType filterType = FilterType.NOFILTER;
  // 滤镜密度
  private float filterIntensity = 1;

  /**
   * Decides where setProgress sends a slider value: NONE means filter strength, and any other
   * value means that adjustment.
   */
  private AdjustType adjustType = AdjustType.NONE;
  /**
   * Per-adjustment slider values, read back by getAdjustProgress; most start at 50, while hue,
   * shadow, highlight and vignette start at 0, matching resetAdjustValues.
   */
  private int brightness = 50;
  private int contrast = 50;
  private int saturation = 50;
  private int exposure = 50;
  private int temperature = 50;
  private int sharpen = 50;
  private int gamma = 50;
  private int hue = 0;
  private int shadow = 0;
  private int highlight = 0;
  private int rChannel = 50;
  private int gChannel = 50;
  private int bChannel = 50;
  private int vignette = 0;
  private int reservedW = 0;
  private int reservedX = 0;
  /**
   * Bitmap taken from a material filter item; this view recycles it when a new material is chosen
   * or restoreFilter runs.
   */
  private Bitmap filterBitmap;

  /**
   * Identity 4x4 matrix handed to each filter that setFilter creates.
   */
  float[] colorMatrix = {
      1.0f, 0.0f, 0.0f, 0.0f,
      0.0f, 1.0f, 0.0f, 0.0f,
      0.0f, 0.0f, 1.0f, 0.0f,
      0.0f, 0.0f, 0.0f, 1.0f};

  // 旋转
  private int rotationIndex = 0;

  // 滤镜容器，包含自定义的滤镜和调整的效果
  private FilterGroup filterGroup;

  public EditFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs during construction, so the adjustment group is installed before any setter can be
    // called.
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(LayoutIds.view_photoeditr_edit_filter, this, true);
    // Reset runs before the filters are built so the converters below receive the default slider
    // value of 50.
    resetAdjustValues();

    gpuImageView = (GPUImageView) findViewById(ViewIds.gpu_img);

    // A copy-on-write list iterates over a snapshot, so the setters' for-each loops don't throw if
    // a filter is added while they run.
    List<Filter> filters = new CopyOnWriteArrayList<>();
    // 注意初始化滤镜时的参数
    filters.add(new BrightnessFilter(0));
    // Contrast, saturation and exposure start at their converted defaults; brightness above starts
    // at a raw 0 instead of a converted value.
    filters.add(new ContrastFilter(AdjustValueConverter.toContrast(contrast)));
    filters.add(new SaturationFilter(AdjustValueConverter.toSaturation(saturation)));
    filters.add(new ExposureFilter(AdjustValueConverter.toExposure(exposure)));
    // This HueFilter is the one setSharpen later updates, seeded from the sharpen default.
    filters.add(new HueFilter(AdjustValueConverter.toSharpen(sharpen)));
    // 透明度
    OpacityFilter opacityFilter = new OpacityFilter();
    // Starts at 0.75; setVignette changes this filter's opacity later.
    opacityFilter.setOpacity(0.75f);
    filters.add(opacityFilter);

    filterGroup = new FilterGroup(filters);
    // The group stays installed until setFilter replaces it; setAdjustProgress and restoreFilter
    // put it back.
    gpuImageView.setFilter(filterGroup);
  }

  public void setImage(Bitmap bitmap) {
    // Null or recycled bitmaps are ignored, leaving the previous image shown.
    if (bitmap != null && !bitmap.isRecycled()) {
      gpuImageView.gpuImage
          .setScaleType(ScaleType.CENTER_INSIDE);
      gpuImageView.setImage(bitmap);
    }
  }

  /**
   * Restores only the stored slider values; filters already in the group keep their current
   * settings until a setter runs again.
   */
  public void resetAdjustValues() {
    brightness = 50;
    contrast = 50;
    saturation = 50;
    exposure = 50;
    temperature = 50;
    sharpen = 50;
    gamma = 50;
    hue = 0;
    shadow = 0;
    highlight = 0;
    rChannel = 50;
    gChannel = 50;
    bChannel = 50;
    vignette = 0;
  }

  /**
   * Entry point for the slider: with adjustType NONE the value sets filter strength, otherwise it
   * goes to the active adjustment.
   */
  public void setProgress(int progress) {
    if (adjustType == AdjustType.NONE) {
      setFilterProgress(progress);
    } else {
      setAdjustProgress(progress);
    }
  }

  public void setFilterProgress(int progress) {
    // Does nothing until a filter is installed.
    if (gpuImageView != null && gpuImageView.getFilter() != null) {
      // Divides by 100, so for example progress 40 gives intensity 0.4 and progress 100 gives 1.
      filterIntensity = progress / 100f;

      gpuImageView.getFilter().setIntensity(filterIntensity);

      // 动态设置
      Filter filter = gpuImageView.getFilter();
      // When the installed filter is a group, each MixFilter inside it also gets the same value as
      // its mix amount.
      if (filter instanceof FilterGroup) {
        FilterGroup filterGroup = (FilterGroup) filter;
        for (Filter f :
            filterGroup.getFilters()) {
          if (f instanceof MixFilter) {
            ((MixFilter) f).setMix(filterIntensity);
          }
        }
      }
      // Parameter changes only show after a new render is requested.
      gpuImageView.requestRender();
    }
  }

  /**
   * Puts the adjustment group back in place of a chosen filter and frees the material bitmap; does
   * nothing while no filter is installed.
   */
  public void restoreFilter() {
    if (gpuImageView != null && gpuImageView.getFilter() != null) {
      gpuImageView.setFilter(filterGroup);
      // 回收filterBitmap
      if (filterBitmap != null && !filterBitmap.isRecycled()) {
        filterBitmap.recycle();
        filterBitmap = null;
      }
    }
  }

  /**
   * Records the most recent adjustment value passed to setAdjustProgress.
   */
  private int lastProgress;

  protected void setAdjustProgress(int progress) {
    lastProgress = progress;
    if (gpuImageView != null) {
      // 调整时使用filterGroup
      if (gpuImageView.getFilter() != filterGroup) {
        gpuImageView.setFilter(filterGroup);
      }
      // Each case other than NONE stores the raw progress in its field and updates the matching
      // filter in the group.
      switch (adjustType) {
        case NONE:
          break;
        case BRIGHTNESS:
          setBrightness(progress);
          break;
        case CONTRAST:
          setContrast(progress);
          break;
        case SATURATION:
          setSaturation(progress);
          break;
        case EXPOSURE:
          setExposure(progress);
          break;
        case TEMPERATURE:
          setTemperature(progress);
          break;
        case SHARPEN:
          setSharpen(progress);
          break;
        case GAMMA:
          setGamma(progress);
          break;
        case HUE:
          setHue(progress);
          break;
        case SHADOW:
          setShadow(progress);
          break;
        case HIGHLIGHT:
          setHighlight(progress);
          break;
        case RCHANNEL:
          setRChannel(progress);
          break;
        case GCHANNEL:
          setGChannel(progress);
          break;
        case BCHANNEL:
          setBChannel(progress);
          break;
        case VIGNEETE:
          setVignette(progress);
          break;
      }
    }
  }

  /**
   * Returns the stored raw value for the active adjustment; NONE returns 100, not the current
   * filter intensity.
   */
  public int getAdjustProgress() {
    switch (adjustType) {
      case NONE:
        return 100;
      case BRIGHTNESS:
        return brightness;
      case CONTRAST:
        return contrast;
      case SATURATION:
        return saturation;
      case EXPOSURE:
        return exposure;
      case TEMPERATURE:
        return temperature;
      case SHARPEN:
        return sharpen;
      case GAMMA:
        return gamma;
      case HUE:
        return hue;
      case SHADOW:
        return shadow;
      case HIGHLIGHT:
        return highlight;
      case RCHANNEL:
        return rChannel;
      case GCHANNEL:
        return gChannel;
      case BCHANNEL:
        return bChannel;
      case VIGNEETE:
        return vignette;
    }
    return 100;
  }

  public void setFilter(FilterItem filterItem) {
    // Choosing a filter returns the slider to filter-strength mode, even when the item is null.
    adjustType = AdjustType.NONE;
    if (filterItem == null) {
      return;
    }

    if (gpuImageView != null) {

      // Material items bring their own bitmap and need a MaterialFilter; other items are built
      // from their filter type alone.
      if (filterItem instanceof FilterMaterial) {
        // material素材类型
        // 回收filterBitmap
        if (filterBitmap != null && !filterBitmap.isRecycled()) {
          filterBitmap.recycle();
          filterBitmap = null;
        }
        // This runs against the filter still installed, before the new one replaces it below.
        setFilterProgress(100);

        filterBitmap = filterItem.getFilterBitmap();
        // The cast requires FilterFactory to return a MaterialFilter for a material item's type;
        // any other type would throw ClassCastException.
        MaterialFilter filter = (MaterialFilter) FilterFactory.createFilter(getContext(), filterItem.getFilterType(), filterBitmap);
        filter.setColorMatrix(colorMatrix);
        gpuImageView.setFilter(filter);
      } else {
        // normal滤镜类型
        this.filterIntensity = 1f;
        // Intensity is reset to 1, and as in the material branch, setFilterProgress acts on the
        // filter installed before this one.
        setFilterProgress(100);

        this.filterType = filterItem.getFilterType();
        Filter filter = FilterFactory.createFilter(getContext(), filterType);
        // Both branches give the new filter the shared identity colorMatrix before installing it
        // in place of the adjustment group.
        filter.setColorMatrix(colorMatrix);
        gpuImageView.setFilter(filter);
      }

    }
  }

  /**
   * Pattern shared by every adjustment setter: store the raw progress, convert it, update each
   * matching filter in the installed group, and if none was found append a new one to the field's
   * group and reinstall it. Callers go through setAdjustProgress, which makes sure the installed
   * filter is that group.
   */
  protected void setBrightness(int progress) {
    brightness = progress;
    float newBrightValue = AdjustValueConverter.toBrightness(brightness);

    Boolean hasContainFilter = false;
    // This local shadows the field; it is the installed filter, which setAdjustProgress has made
    // the same group.
    FilterGroup filterGroup = (FilterGroup) gpuImageView.getFilter();
    if (filterGroup != null) {
      for (Filter f : filterGroup.getFilters()) {
        if (f instanceof BrightnessFilter) {
          ((BrightnessFilter) f).setBrightness(newBrightValue);
          hasContainFilter = true;
        }
      }
    }

    if (!hasContainFilter) {
      // Only reached when no BrightnessFilter exists, which doesn't happen while the one added in
      // initViews remains in the group.
      this.filterGroup.addFilter(new BrightnessFilter(newBrightValue));
      gpuImageView.setFilter(this.filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setContrast(int progress) {
    contrast = progress;
    float newContrastValue = AdjustValueConverter.toContrast(contrast);

    Boolean hasContainFilter = false;

    // Unlike setBrightness there is no null check, so the installed filter must be a non-null
    // group.
    FilterGroup filterGroup = (FilterGroup) gpuImageView.getFilter();
    for (Filter f : filterGroup.getFilters()) {
      if (f instanceof ContrastFilter) {
        ((ContrastFilter) f).setContrast(newContrastValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      this.filterGroup.addFilter(new ContrastFilter(newContrastValue));
      gpuImageView.setFilter(this.filterGroup);
    }
    gpuImageView.requestRender();
  }

  /**
   * 设置裁剪区域
   */
  public void setCropRegion(float minX, float minY, float maxX, float maxY) {
    // Bounds go to the renderer unchanged; nothing happens while it has no renderer.
    final FilterRenderer render =
        gpuImageView.gpuImage.getRenderer();
    if (render != null) {
      render.setCropRegion(minX, minY, maxX, maxY);
      gpuImageView.requestRender();
    }
  }

  protected void setSaturation(int progress) {
    saturation = progress;
    float newSaturationValue = AdjustValueConverter.toSaturation(saturation);

    Boolean hasContainFilter = false;
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof SaturationFilter) {
        ((SaturationFilter) f).setSaturation(newSaturationValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new SaturationFilter(newSaturationValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setExposure(int progress) {
    exposure = progress;
    float newExposureValue = AdjustValueConverter.toExposure(exposure);

    Boolean hasContainFilter = false;
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof ExposureFilter) {
        ((ExposureFilter) f).setExposure(newExposureValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new ExposureFilter(newExposureValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setTemperature(int progress) {
    temperature = progress;
    float newTemperatureValue = AdjustValueConverter.toTemperature(temperature);

    // Existing WhiteBalanceFilters only get a new tint; a new one is built with a fixed first
    // argument and the converted value as its tint.
    Boolean hasContainFilter = false;
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof WhiteBalanceFilter) {
        ((WhiteBalanceFilter) f).setTint(newTemperatureValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new WhiteBalanceFilter(5000.0f, newTemperatureValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setSharpen(int progress) {
    sharpen = progress;
    float newSharpenValue = AdjustValueConverter.toSharpen(sharpen);

    Boolean hasContainFilter = false;
    // Sharpen is applied through the HueFilter seeded in initViews, via setHue with the converted
    // sharpen value.
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof HueFilter) {
        ((HueFilter) f).setHue(newSharpenValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new HueFilter(newSharpenValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setGamma(int progress) {
    gamma = progress;
    float newGammaValue = AdjustValueConverter.toGamma(gamma);

    Boolean hasContainFilter = false;
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof GammaFilter) {
        ((GammaFilter) f).setGamma(newGammaValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new GammaFilter(newGammaValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setHue(int progress) {
    hue = progress;
    float newHueValue = AdjustValueConverter.toHue(hue);

    Boolean hasContainFilter = false;
    // The hue value drives the HighlightShadowFilter's level; this filter is not in the initial
    // group, so the first call appends one.
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof HighlightShadowFilter) {
        ((HighlightShadowFilter) f).setLevel(newHueValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new HighlightShadowFilter(newHueValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  // 阴影
  protected void setShadow(int progress) {
    shadow = progress;
    float newShadowValue = AdjustValueConverter.toShadow(shadow);

    Boolean hasContainFilter = false;
    // Shadow and highlight share one ToneFilter; a new one gets the shadow value with highlight 1.
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof ToneFilter) {
        ((ToneFilter) f).setShadow(newShadowValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new ToneFilter(newShadowValue, 1));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  // 高光
  protected void setHighlight(int progress) {
    highlight = progress;
    float newHighlightValue = AdjustValueConverter.toHighlight(highlight);

    Boolean hasContainFilter = false;
    // Reuses the same ToneFilter as setShadow; a new one gets shadow 0 with the highlight value.
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof ToneFilter) {
        ((ToneFilter) f).setHighlight(newHighlightValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new ToneFilter(0, newHighlightValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setRChannel(int progress) {
    rChannel = progress;
    float newRChannelValue = AdjustValueConverter.toRed(rChannel);
    Boolean hasContainFilter = false;
    // All three channel setters share one RGBFilter and each changes only its own channel; a new
    // one starts with the other two channels at 1.
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof RGBFilter) {
        ((RGBFilter) f).setRed(newRChannelValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new RGBFilter(newRChannelValue, 1, 1));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setGChannel(int progress) {
    gChannel = progress;
    float newGChannelValue = AdjustValueConverter.toGreen(gChannel);
    Boolean hasContainFilter = false;
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof RGBFilter) {
        ((RGBFilter) f).setGreen(newGChannelValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new RGBFilter(1, newGChannelValue, 1));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  protected void setBChannel(int progress) {
    bChannel = progress;
    float newBChannelValue = AdjustValueConverter.toBlue(bChannel);
    Boolean hasContainFilter = false;
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof RGBFilter) {
        ((RGBFilter) f).setBlue(newBChannelValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      filterGroup.addFilter(new RGBFilter(1, 1, newBChannelValue));
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  // 暗角操作，使用透明度滤镜
  protected void setVignette(int progress) {
    vignette = progress;
    float newVignetteValue = AdjustValueConverter.toVignette(vignette);

    Boolean hasContainFilter = false;
    // Vignette is carried by the OpacityFilter from initViews, whose opacity becomes the converted
    // value.
    for (Filter f : ((FilterGroup) gpuImageView.getFilter()).getFilters()) {
      if (f instanceof OpacityFilter) {
        ((OpacityFilter) f).setOpacity(newVignetteValue);
        hasContainFilter = true;
      }
    }

    if (!hasContainFilter) {
      // 透明度
      OpacityFilter opacityFilter = new OpacityFilter();
      // A newly added filter starts at 0.75 rather than the converted value, which applies from
      // the next call.
      opacityFilter.setOpacity(0.75f);
      filterGroup.addFilter(opacityFilter);
      gpuImageView.setFilter(filterGroup);
    }
    gpuImageView.requestRender();
  }

  public AdjustType getAdjustType() {
    return adjustType;
  }

  public void setAdjustType(AdjustType adjustType) {
    // Only records the type; nothing is re-rendered until the next setProgress.
    this.adjustType = adjustType;
  }

  public void clearFilterGroup() {
    if (filterGroup != null) {
      // Empties the group's filter list, which the view shares while the group is installed, then
      // drops the field.
      filterGroup.getFilters().clear();
    }
    filterGroup = null;
  }

  /**
   * 自然旋转
   */
  public void rotateNext() {
    final FilterRenderer render =
        gpuImageView.gpuImage.getRenderer();

    // Steps forward through Rotation.values(), wrapping from the last value to index 0.
    rotationIndex++;
    if (Rotation.values().length <= rotationIndex) {
      rotationIndex = 0;
    }

    // ROTATION_90 and ROTATION_270 pass true for both flags; every other rotation passes false.
    if (Rotation.values()[rotationIndex] == Rotation.ROTATION_90) {
      render.setRotation(Rotation.ROTATION_90, true, true);
    } else if (Rotation.values()[rotationIndex] == Rotation.ROTATION_270) {
      render.setRotation(Rotation.ROTATION_270, true, true);
    } else {
      render.setRotation(Rotation.values()[rotationIndex], false, false);
    }
    gpuImageView.requestRender();
  }

  /**
   * 自然旋转
   */
  public void rotatePrevious() {
    final FilterRenderer render =
        gpuImageView.gpuImage.getRenderer();

    // Steps backward, wrapping from index 0 to the last value; the flags follow the same rule as
    // rotateNext.
    rotationIndex--;
    if (rotationIndex < 0) {
      rotationIndex = Rotation.values().length - 1;
    }

    if (Rotation.values()[rotationIndex] == Rotation.ROTATION_90) {
      render.setRotation(Rotation.ROTATION_90, true, true);
    } else if (Rotation.values()[rotationIndex] == Rotation.ROTATION_270) {
      render.setRotation(Rotation.ROTATION_270, true, true);
    } else {
      render.setRotation(Rotation.values()[rotationIndex], false, false);
    }
    gpuImageView.requestRender();
  }

  /**
   * 滤镜合成图
   *
   * @return Bitmap
   */
  public Bitmap getResultBitmap() {
    // Returns the rendered result as produced by GPUImageView with the current filter, crop and
    // rotation.
    return gpuImageView.getBitmap();
  }

  public int getShowImgWidth() {
    // Returns 0 while the view, gpuImage or renderer is missing, otherwise the renderer's image
    // width.
    if (gpuImageView != null && gpuImageView.gpuImage != null && gpuImageView.gpuImage.getRenderer() != null) {
      return gpuImageView.gpuImage.getRenderer().getImageWidth();
    }
    return 0;
  }

  public int getShowImgHeight() {
    // Same guard as getShowImgWidth, returning the renderer's image height or 0.
    if (gpuImageView != null && gpuImageView.gpuImage != null && gpuImageView.gpuImage.getRenderer() != null) {
      return gpuImageView.gpuImage.getRenderer().getImageHeight();
    }
    return 0;
  }
}
