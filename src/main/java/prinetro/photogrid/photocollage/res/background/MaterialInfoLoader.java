/*
 * Finds material description files under the app's files directory and turns each into a
 * MaterialInfo. loadMaterialInfos resolves the root folder, collectInfoFiles walks it depth first
 * and gathers every file whose name contains JSONInfo.txt, and readValues parses each one as a
 * JSON object. loadMaterials runs the same scan and keeps the list in a static map keyed by
 * sub-path, which all callers share.
 */
package prinetro.photogrid.photocollage.res.background;

import android.content.Context;
import android.util.Log;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.callback.StickerSelectionListener;
import prinetro.photogrid.photocollage.material.MaterialSource;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MaterialInfoLoader
  implements MaterialSource, StickerSelectionListener
{
  /**
   * Created on the first loadMaterials call; a later call with the same sub-path replaces the
   * stored list rather than adding to it.
   */
  private static Map<String, List<MaterialInfo>> cache;
  
  // One MaterialInfo per info file found: the folder it is in, with the values of the file.
  public static List<MaterialInfo> loadMaterialInfos(Context context, String subPath)
  {
    List<String> infoPaths = new ArrayList<>();
    List<MaterialInfo> infos = new ArrayList<>();
    File filesDir = context.getFilesDir();
    // When getFilesDir gives null, a relative folder named after the package with dots turned to
    // underscores is used instead, so a.b.c becomes a_b_c/.
    if (filesDir == null)
    {
      filesDir = new File(context.getPackageName().replace('.', '_') + "/");
      if (!filesDir.exists()) {
        filesDir.mkdirs();
      }
    }
    String rootPath = filesDir.getAbsolutePath();
    // An exception while building the list ends the loop, and the entries made so far are still
    // returned.
    try
    {
      collectInfoFiles((subPath != "") && (subPath != null) ? rootPath + "/material/" + subPath : rootPath + "/material", infoPaths);
      Iterator<String> iterator = infoPaths.iterator();
      while (iterator.hasNext()) {
        String infoPath = iterator.next();
        Log.i("SquareMaker", "pathName:" + infoPath);
        // The folder that holds the info file is kept as the material's path; if readValues fails,
        // the entry is still added with null values.
        infos.add(new MaterialInfo(new File(infoPath).getParent(), readValues(infoPath)));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return infos;
  }
  
  /**
   * The values of an info file's JSON object, as text in the file's order; null when it cannot be
   * read.
   */
  private static Object[] readValues(String infoPath)
  {
    try
    {
      // The buffer is sized to the file's length so readFully reads the whole file in one call.
      byte[] bytes = new byte[(int) new File(infoPath).length()];
      DataInputStream in = new DataInputStream(new FileInputStream(infoPath));
      try
      {
        in.readFully(bytes);
      }
      finally
      {
        // Closing in finally releases the stream even when the read throws.
        in.close();
      }
      JSONObject info = new JSONObject(new String(bytes, "UTF-8"));
      List<Object> values = new ArrayList<>();
      Iterator<String> keys = info.keys();
      while (keys.hasNext()) {
        values.add(info.getString(keys.next()));
      }
      return values.toArray();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  private static void collectInfoFiles(String dirPath, List<String> infoPaths)
  {
    if (infoPaths == null) {
      return;
    }
    try
    {
      File[] files = new File(dirPath).listFiles();
      // listFiles gives null for a missing path or a plain file, so either case adds no entries.
      if ((files != null) && (files.length > 0))
      {
        for (File file : files)
        {
          if (file.isDirectory()) {
            collectInfoFiles(file.getAbsolutePath(), infoPaths);
          } else if (file.getName().contains("JSONInfo.txt")) {
            infoPaths.add(file.getAbsolutePath());
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void loadMaterials(Context context, String subPath)
  {
    if (cache == null) {
      cache = new HashMap<>();
    }
    List<MaterialInfo> infos = loadMaterialInfos(context, subPath);
    cache.put(subPath, infos);
  }
}
