/*
 * Declares the border kinds as enum constants, with no other data.
 */
package prinetro.photogrid.photocollage.res.Border;

public class PCPBorderInfo {

public enum BorderType
{
  ONE_SINGLE,  TWO_HORIZONTAL,  TWO_VERTICAL,  THREE_HORIZONTAL,  THREE_VERTICAL,  FOUR_SQUARE,  NINE_SQUARE;
}
}
