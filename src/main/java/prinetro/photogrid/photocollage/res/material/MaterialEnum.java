/*
 * Four material kinds as plain constants, with no fields or behavior.
 */
package prinetro.photogrid.photocollage.res.material;

public enum MaterialEnum
{
  PIP,
  BLEND,
  SPLASH,
  STICKER;
}
