package com.dalberix.library.bean;

/**
 * A text tag drawn as a bitmap: text in text_color at text_size dp on a gradient from color1 to
 * color2. Tags with equal fields are equal, so they share one cached bitmap.
 */
public class TextTagBean extends NoProguard {
    public String text;
    public String text_color;
    public float text_size;
    public String color1;
    public String color2;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextTagBean that = (TextTagBean) o;
        return Float.compare(that.text_size, text_size) == 0
                && equals(text, that.text)
                && equals(text_color, that.text_color)
                && equals(color1, that.color1)
                && equals(color2, that.color2);
    }

    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (text_color != null ? text_color.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(text_size);
        result = 31 * result + (color1 != null ? color1.hashCode() : 0);
        result = 31 * result + (color2 != null ? color2.hashCode() : 0);
        return result;
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
