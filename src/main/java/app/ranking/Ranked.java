package app.ranking;

/**
 * Something listed by rank: a rank made of two parts (the first decides the order) and a number
 * that orders items of equal or missing rank.
 */
public final class Ranked {
    public final N4.d_2 rank;
    public final int name;

    public Ranked(N4.d_2 rank, int name) {
        this.rank = rank;
        this.name = name;
    }
}
