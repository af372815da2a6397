package app.catalog;

/**
 * The kinds of virtual rows of the VOD catalogue (VirtualCategory.kind). The order matters:
 * VirtualCategory's labels and sort ranks and MultiTask's row builders go by ordinal (0-2 the
 * three catalogues, 3 a named group, then the facet rows in threes, then Continue and History).
 */
public enum CatalogType {
    Movies,
    TvSeries,
    TvShow,
    Group,
    MoviesCategories,
    TvSeriesCategories,
    TvShowCategories,
    MoviesYears,
    TvSeriesYears,
    TvShowYears,
    MoviesAge,
    TvSeriesAge,
    TvShowAge,
    MoviesCountry,
    TvSeriesCountry,
    TvShowCountry,
    MoviesAll,
    TvSeriesAll,
    TvShowsAll,
    MoviesFav,
    TvSeriesFav,
    TvShowsFav,
    Continue,
    History
}
