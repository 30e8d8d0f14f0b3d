package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for the mobad ad SDK's load parameters. The stand-in loads at once, so the fetch
 * timeout is never reached and is not kept.
 */
public class RewardVideoAdParams {
    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
