// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the push session built for stream model "flash".
package com.pelvador.business;

class BroadcastFlash extends Broadcast {

    BroadcastFlash(Push.Builder builder) {
        super(builder);
    }
}
