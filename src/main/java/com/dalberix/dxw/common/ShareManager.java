/*
 * Process-wide singleton that tells registered listeners when a share succeeds, calling them in
 * registration order.
 */
package com.dalberix.dxw.common;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {

    public static ShareManager getInstance(){
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance() call, when the holder class is initialized.
         */
        private static ShareManager instance = new ShareManager();
    }

    public interface ShareEvent{
      void onShareSuccess();
    }

    private List<ShareEvent> listeners = new ArrayList<>();

    public void postSuccessEvent(){

        // The size is read on each pass, so a listener registered during a callback is also called
        // in the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onShareSuccess();
        }
    }

    public void regiester(ShareEvent event){
        // Null and already-registered listeners are ignored.
        if (event == null)return;
        if (!listeners.contains(event)){
            listeners.add(event);
        }
    }
    public void unRegister(ShareEvent event){
        listeners.remove(event);
    }
}
