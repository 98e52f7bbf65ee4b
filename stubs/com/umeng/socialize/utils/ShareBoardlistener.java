// Stand-in for the share SDK, which no registry serves: told which platform the share board chose.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardItem;

public interface ShareBoardlistener {
    void onShare(ShareBoardItem item, SHARE_MEDIA platform);
}
