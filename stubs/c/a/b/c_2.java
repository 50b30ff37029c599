package c.a.b;

/**
 * Stand-in for the obfuscated ad SDK's loaded-banner handle (c.a.b, not served): no ad is ever
 * loaded, so none is ever handed out.
 */
public class c_2 {
}
