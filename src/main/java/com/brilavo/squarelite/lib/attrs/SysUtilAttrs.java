package com.brilavo.squarelite.lib.attrs;

/** Attribute keys for use with the {@link android.content.res.TypedArray}
 * accessors.
 */
public final class SysUtilAttrs {
  
  /** <p>This symbol is the offset where the {@link android.R.attr#divider}
   * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
   * @attr name android:divider
   */
  public static final int SYSUtil_HorizontalListView_android_divider = 1;
  /** <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
   * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
   * @attr name android:fadingEdgeLength
   */
  public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
  /** <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
   * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
   * @attr name android:requiresFadingEdge
   */
  public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
  /** <p>This symbol is the offset where the sysutil_dividerWidth
   * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
   */
  public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
  /** Attributes declared in the <code>SYSUtil_HorizontalListView</code> element.
   */
  public static final int[] SYSUtil_HorizontalListView = {
    0x10100e0, 0x1010129, 0x10103a5, 0x7f010000
  };
}
