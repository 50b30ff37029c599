/*
 * A Runnable that hands the sticker array, as JSON text, to the history store's saveHistory along
 * with the fragment's context.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import org.json.JSONArray;

import prinetro.photogrid.photocollage.res.material.sticker2.StickerStoreHistory;

class SaveStickersTask
  implements Runnable
{
  final MaterialListFragment.MaterialAdapter adapter;
  final JSONArray infos;
  
  SaveStickersTask(MaterialListFragment.MaterialAdapter adapter, JSONArray infos)
  {
    this.adapter = adapter;
    this.infos = infos;
  }
  
  @Override
  public void run()
  {
    // The text is taken when run is called, so changes made to the array before then are saved.
    StickerStoreHistory.getInstance().saveHistory(adapter.fragment.getContext(), infos.toString());
  }
}
