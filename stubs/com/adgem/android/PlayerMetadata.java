// Stand-in for the AdGem SDK's player data, which no registry serves.
package com.adgem.android;

public class PlayerMetadata {
    private final String id;

    private PlayerMetadata(String id) {
        this.id = id;
    }

    public static class Builder {
        private String id;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata(id);
        }
    }
}
