package com.belbeto.cloud;

public final class R {

    private R() {
    }
}
