// Stand-in for the AdGem SDK's player data, which no registry serves: the stand-in sends no
// requests, so it keeps none of the data.
package com.adgem.android;

public class PlayerMetadata {
    public static class Builder {
        public Builder id(String id) {
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata();
        }
    }
}
