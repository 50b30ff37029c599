package c.a.b;

/**
 * Stand-in for the obfuscated ad SDK's banner callbacks (c.a.b, not served): a(c_2) on start,
 * a(String) on error, b(c_2) once loaded.
 */
public interface f {
    void a(c_2 ad);

    void a(String error);

    void b(c_2 ad);
}
