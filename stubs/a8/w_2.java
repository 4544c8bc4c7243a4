// Stand-in for the linear interpolation helper.
package a8;

public final class w_2 {

    public static float a(float x, float y, float z, float w) {
        return (x - y) * z + w;
    }
}
