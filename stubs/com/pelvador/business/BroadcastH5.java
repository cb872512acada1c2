// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the push session built for stream model "h5".
package com.pelvador.business;

class BroadcastH5 extends Broadcast {

    BroadcastH5(Push.Builder builder) {
        super(builder);
    }
}
