/*
 * Builds the background picker's catalogue in the constructor. Top-level entries go into items in
 * call order, and each entry that opens a group is also a key in groupMap pointing to its child
 * list. getItems and getGroup read these two structures. Ids come from a static counter that the
 * constructor resets, so the order of the add calls fixes both display order and ids.
 */
package prinetro.photogrid.photocollage.background;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import prinetro.photogrid.photocollage.action.ActionCallback;

public class BackgroundManager implements ActionCallback {
    /**
     * Keyed by the header objects that also sit in items; getGroup looks children up with that
     * header as the key.
     */
    private Map<BackgroundItem, List<BackgroundItem>> groupMap = new HashMap<>();
    private List<BackgroundItem> items = new ArrayList<>();
    /**
     * Static and shared by all managers; it is null until the first manager is built, so assignId
     * needs a constructed manager before it is called.
     */
    public static AtomicInteger idCounter;

    public BackgroundManager() {
        groupMap.clear();
        items.clear();
        // Resetting here restarts numbering at 1, so items made by an earlier manager can carry
        // the same ids as this one's.
        idCounter = new AtomicInteger(0);
        // The order of these calls is the order of items: Photo, Blur, Gradient, Animal, Cute,
        // WavePoint, Emoji, Lovely, Online. Gradient appears only when the factory returns more
        // than one item.
        addCameraItem();
        addBlurItem();
        addGradientGroup();
        addAnimalGroup();
        addCuteGroup();
        addWavePointGroup();
        addEmojiGroup();
        addLovelyGroup();
        addOnlineGroup();
    }

    // Labels each item with the prefix followed by its 1-based position.
    private void assignGroupNames(String prefix, List<BackgroundItem> items) {

        int i = 0;
        for (BackgroundItem item : items) {
            // Labels follow list position, not file name: in the Animal group animal/6.png is
            // fourth and becomes A4.
            item.setLabel(prefix + (++i));
        }
    }

    // Gives the item the next id unless it already has one.
    public static <T extends BackgroundItem> T assignId(T item) {

        // A null item comes back as null, and an item that already has an id keeps it without
        // using up a counter value. After construction begins, the camera item is the first to
        // pass through here and gets 1, and the blur item gets 2.
        if (item != null && item.getId() == -1) {
            item.setId(idCounter.incrementAndGet());
        }
        // Returning the same item lets callers assign and add in one expression, as addOnlineGroup
        // does.
        return item;
    }


    private void addCameraItem() {
        // Photo has no entry in groupMap, so getGroup returns null for it.
        BackgroundItem ins = new UrlBackgroundItem("file:///android_asset/common_bg/headerGroupicon/bg_select_camera.png");
        ins.setLabel("Photo");
        assignId(ins);
        items.add(ins);
    }

    private void addGradientGroup() {
        List<BackgroundItem> gradientBgs = new ArrayList<>();
        // Copying into a new list means removing the header below changes only this copy, not the
        // list the factory returned.
        gradientBgs.addAll(GradientBackgroundFactory.getGradientItems());
        // Fewer than two gradient items adds no Gradient entry at all, since the first is taken as
        // the header and at least one child must remain.
        if (gradientBgs.size() > 1) {
            // With five factory items, the first becomes the Gradient header and the other four
            // are labelled G1 to G4. No ids are assigned here, unlike in the other groups.
            BackgroundItem labelItem = gradientBgs.remove(0);
            labelItem.setLabel("Gradient");
            groupMap.put(labelItem, gradientBgs);
            items.add(labelItem);
            assignGroupNames("G", gradientBgs);
        }
    }

    private void addBlurItem() {
        // Like Photo, Blur is a single entry with no group.
        BlurredBackground ins = new BlurredBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_blur.png");
        ins.setBlurred(true);
        ins.setLabel("Blur");
        assignId(ins);
        items.add(ins);
    }

    private void addAnimalGroup() {
        ImageBackground ins0 = new ImageBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_animal.png", "file:///android_asset/common_bg/headerGroupicon/bg_select_animal.png");
        // Each image group header (Animal, Cute, WavePoint, Emoji, Lovely) is marked selected, so
        // several entries in items report isSelected true at once.
        ins0.setSelected(true);
        ins0.setLabel("Animal");
        // The header takes its id before its children, so its id is lower than every child's.
        assignId(ins0);
        items.add(ins0);
        // List order is display order and label order. Files 4, 5 and 8 are absent, so labels A1
        // to A8 run over files 1, 2, 3, 6, 7, 9, 10 and 11.
        List<BackgroundItem> backgroundItems = new ArrayList<>();
        ImageBackground ins = new ImageBackground("common_bg/animal/1.png", "file:///android_asset/common_bg/animal/icon/1.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/2.png", "file:///android_asset/common_bg/animal/icon/2.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/3.png", "file:///android_asset/common_bg/animal/icon/3.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/6.png", "file:///android_asset/common_bg/animal/icon/6.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/7.png", "file:///android_asset/common_bg/animal/icon/7.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/9.png", "file:///android_asset/common_bg/animal/icon/9.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/10.png", "file:///android_asset/common_bg/animal/icon/10.png");
        assignId(ins);
        backgroundItems.add(ins);
        ins = new ImageBackground("common_bg/animal/11.png", "file:///android_asset/common_bg/animal/icon/11.png");
        assignId(ins);
        backgroundItems.add(ins);
        // The map stores this list itself, so getGroup later returns this same list object.
        groupMap.put(ins0, backgroundItems);
        assignGroupNames("A", backgroundItems);
    }

    private void addCuteGroup() {
        ImageBackground ins0 = new ImageBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_cute.png", "file:///android_asset/common_bg/headerGroupicon/bg_select_cute.png");
        ins0.setSelected(true);
        ins0.setLabel("Cute");
        assignId(ins0);
        items.add(ins0);
        // Seven children labelled C1 to C7; cute/5.png is fourth and so becomes C4, since file 4
        // is absent.
        List<BackgroundItem> list_cute_thumnail = new ArrayList<>();
        ImageBackground ins = new ImageBackground("common_bg/cute/1.png", "file:///android_asset/common_bg/cute/icon/1.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        ins = new ImageBackground("common_bg/cute/2.png", "file:///android_asset/common_bg/cute/icon/2.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        ins = new ImageBackground("common_bg/cute/3.png", "file:///android_asset/common_bg/cute/icon/3.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        ins = new ImageBackground("common_bg/cute/5.png", "file:///android_asset/common_bg/cute/icon/5.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        ins = new ImageBackground("common_bg/cute/6.png", "file:///android_asset/common_bg/cute/icon/6.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        ins = new ImageBackground("common_bg/cute/7.png", "file:///android_asset/common_bg/cute/icon/7.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        ins = new ImageBackground("common_bg/cute/8.png", "file:///android_asset/common_bg/cute/icon/8.png");
        assignId(ins);
        list_cute_thumnail.add(ins);
        groupMap.put(ins0, list_cute_thumnail);
        assignGroupNames("C", list_cute_thumnail);
    }

    private void addEmojiGroup() {
        ImageBackground ins0 = new ImageBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_emoji1.png", "file:///android_asset/common_bg/headerGroupicon/bg_select_emoji1.png");
        ins0.setSelected(true);
        ins0.setLabel("Emoji");
        assignId(ins0);
        items.add(ins0);
        // Fourteen children in file order 1 to 14, so each label E1 to E14 matches its file
        // number.
        List<BackgroundItem> list_Emoji_thumnail = new ArrayList<>();
        ImageBackground ins = new ImageBackground("common_bg/emoji1/1.png", "file:///android_asset/common_bg/emoji1/icon/1.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/2.png", "file:///android_asset/common_bg/emoji1/icon/2.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/3.png", "file:///android_asset/common_bg/emoji1/icon/3.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/4.png", "file:///android_asset/common_bg/emoji1/icon/4.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/5.png", "file:///android_asset/common_bg/emoji1/icon/5.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/6.png", "file:///android_asset/common_bg/emoji1/icon/6.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/7.png", "file:///android_asset/common_bg/emoji1/icon/7.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/8.png", "file:///android_asset/common_bg/emoji1/icon/8.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/9.png", "file:///android_asset/common_bg/emoji1/icon/9.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/10.png", "file:///android_asset/common_bg/emoji1/icon/10.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/11.png", "file:///android_asset/common_bg/emoji1/icon/11.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/12.png", "file:///android_asset/common_bg/emoji1/icon/12.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/13.png", "file:///android_asset/common_bg/emoji1/icon/13.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji1/14.png", "file:///android_asset/common_bg/emoji1/icon/14.png");
        assignId(ins);
        list_Emoji_thumnail.add(ins);
        groupMap.put(ins0, list_Emoji_thumnail);
        assignGroupNames("E", list_Emoji_thumnail);
    }

    private void addLovelyGroup() {
        ImageBackground ins0 = new ImageBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_emoji2.png", "file:///android_asset/common_bg/headerGroupicon/bg_select_emoji2.png");
        ins0.setSelected(true);
        ins0.setLabel("Lovely");
        assignId(ins0);
        items.add(ins0);
        // Eight children, files 1 to 8 of emoji2, labelled L1 to L8.
        List<BackgroundItem> list_lovely_thumnail = new ArrayList<>();
        ImageBackground ins = new ImageBackground("common_bg/emoji2/1.png", "file:///android_asset/common_bg/emoji2/icon/1.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/2.png", "file:///android_asset/common_bg/emoji2/icon/2.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/3.png", "file:///android_asset/common_bg/emoji2/icon/3.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/4.png", "file:///android_asset/common_bg/emoji2/icon/4.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/5.png", "file:///android_asset/common_bg/emoji2/icon/5.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/6.png", "file:///android_asset/common_bg/emoji2/icon/6.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/7.png", "file:///android_asset/common_bg/emoji2/icon/7.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        ins = new ImageBackground("common_bg/emoji2/8.png", "file:///android_asset/common_bg/emoji2/icon/8.png");
        assignId(ins);
        list_lovely_thumnail.add(ins);
        groupMap.put(ins0, list_lovely_thumnail);
        assignGroupNames("L", list_lovely_thumnail);
    }

    private void addOnlineGroup() {
        // Unlike the image groups, the Online header is not marked selected. Neither it nor its
        // children pass through setLabel or assignGroupNames here, so their labels are whatever
        // OnlineBackgroundItem sets.
        BackgroundItem ins0 = assignId(new OnlineBackgroundItem("Online"));
        items.add(ins0);
        List<BackgroundItem> onlineBgs = new ArrayList<>();
        // Two children; their ids follow the header's directly, since this is the last group
        // built.
        for (String name : new String[]{"bg_blue", "bg_green"}) {
            onlineBgs.add(assignId(new OnlineBackgroundItem(name)));
        }
        groupMap.put(ins0, onlineBgs);
    }

    private void addWavePointGroup() {
        ImageBackground ins0 = new ImageBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_wavepoint.png", "file:///android_asset/common_bg/headerGroupicon/bg_select_wavepoint.png");
        ins0.setSelected(true);
        ins0.setLabel("WavePoint");
        assignId(ins0);
        items.add(ins0);
        // Seven children with file 4 absent, labelled W1 to W7; wavepoint/5.png becomes W4.
        List<BackgroundItem> list_wavepoint_thumnail = new ArrayList<>();
        ImageBackground ins = new ImageBackground("common_bg/wavepoint/1.png", "file:///android_asset/common_bg/wavepoint/icon/1.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        ins = new ImageBackground("common_bg/wavepoint/2.png", "file:///android_asset/common_bg/wavepoint/icon/2.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        ins = new ImageBackground("common_bg/wavepoint/3.png", "file:///android_asset/common_bg/wavepoint/icon/3.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        ins = new ImageBackground("common_bg/wavepoint/5.png", "file:///android_asset/common_bg/wavepoint/icon/5.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        ins = new ImageBackground("common_bg/wavepoint/6.png", "file:///android_asset/common_bg/wavepoint/icon/6.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        ins = new ImageBackground("common_bg/wavepoint/7.png", "file:///android_asset/common_bg/wavepoint/icon/7.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        ins = new ImageBackground("common_bg/wavepoint/8.png", "file:///android_asset/common_bg/wavepoint/icon/8.png");
        assignId(ins);
        list_wavepoint_thumnail.add(ins);
        groupMap.put(ins0, list_wavepoint_thumnail);
        assignGroupNames("W", list_wavepoint_thumnail);
    }

    /**
     * Returns the live list, so changes made by a caller alter the manager's catalogue.
     */
    public List<BackgroundItem> getItems() {
        return items;
    }

    public List<BackgroundItem> getGroup(BackgroundItem backgroundItem) {
        // Yields null for a null argument, for the Photo and Blur entries, and for any item that
        // is not a group header key.
        if (backgroundItem == null) {
            return null;
        }
        return groupMap.get(backgroundItem);
    }
}
