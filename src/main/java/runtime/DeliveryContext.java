package runtime;

/** Where an event batch goes: the backend and its priority. */
public final class DeliveryContext {
}
