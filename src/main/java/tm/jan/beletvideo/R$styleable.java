/*
 * Holds styleable arrays for three custom views. Each array lists attribute ids, and an
 * attribute's position in its array is its index in the styled attributes read with that array.
 */
package tm.jan.beletvideo;

public final class R$styleable {
    public static final int[] DrawableTextView = new int[] { 16842927, 16843121, 2130969020, 2130969022, 2130969027, 2130969031 };
    
    public static final int[] SliderPreference = new int[] { 2130968983, 2130969793, 2130970017, 2130970018 };
    
    public static final int[] YouTubeTimeBar = new int[] { 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061 };
    
}
