/*
 * Handles taps in the frame toolbar's list. It looks up the tapped resource by position in the
 * owner's resManager, notifies the listener, centres the item and moves the selection highlight.
 * The list's positions and the manager's indices must match.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
        final SquareUiFrameToolBarView owner;

        FrameItemClickListener(final SquareUiFrameToolBarView owner) {
          this.owner = owner;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

          final BMWBRes res = owner.resManager.getRes(position);

          if (owner.listener != null) {
        	owner.listener.onFrameSelected(res, position);

            // Scrolling and highlighting happen only when a listener is set. With 75dp as 150px, a
            // 1080px screen and position 4, the scroll is 600 + (150 - 1080) / 2 = 135, so the
            // item's centre at 675 lands at 540.
            if (owner.listView != null) {
              // scroll so that the 75dp wide item sits in the middle of the screen
              owner.listView.scrollToX(position * DisplayUtil.dip2px(owner.context, 75f) + (DisplayUtil.dip2px(owner.context, 75f) - DisplayUtil.getScreenWidth(owner.context)) / 2);
            }
            owner.adapter.setSelectPosition(position);
          }
        }
      }
