/*
 * Declares an empty public interface in the action package; it defines no methods.
 */
package prinetro.photogrid.photocollage.action;

public interface ActionListener {
}
