/*
 * Empty package-private class with no members or behaviour.
 */
package prinetro.photogrid.photocollage.res.material.cache;

class Placeholder {
}
