/*
 * Empty package-private class; it declares no fields, constructors or methods.
 */
package prinetro.photogrid.photocollage.view.widget;

class Placeholder {
}
