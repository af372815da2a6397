package transport;

/** How soon an event batch should be uploaded. */
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
