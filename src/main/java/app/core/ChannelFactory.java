package app.core;

import inject.Source;

public final class ChannelFactory implements Source<Channel> {
    @Override
    public final Channel get() {
        return new Channel();
    }

    /**
     * The null char[] only selects this constructor.
     */
    public ChannelFactory(char[] marker) {
    }
}
