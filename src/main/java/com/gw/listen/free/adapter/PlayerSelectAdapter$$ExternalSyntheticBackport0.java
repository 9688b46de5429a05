package com.gw.listen.free.adapter;

public final class PlayerSelectAdapter$$ExternalSyntheticBackport0 {
}
