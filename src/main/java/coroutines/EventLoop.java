package coroutines;

/** The event loop of a coroutine dispatcher; Empty is the loop with nothing queued. */
public class EventLoop {
    public static final class Empty extends EventLoop {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
