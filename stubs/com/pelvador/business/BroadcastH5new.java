// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the push session built for stream model "any other".
package com.pelvador.business;

class BroadcastH5new extends Broadcast {

    BroadcastH5new(Push.Builder builder) {
        super(builder);
    }
}
