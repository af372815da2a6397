package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.defaults.Catalog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalMediaServer;
import vod.parser.CatalogItem;
import vod.parser.CatalogSource;

/** An Xtream-style provider's movies load into the VOD tree and the Movies section lists them by category. */
@RunWith(RobolectricTestRunner.class)
public class XtreamVodCatalogTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private void serve(File root, String query, String json) throws Exception {
        Files.write(new File(root, "player_api.php_" + query).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void xtreamMoviesAreListedByCategoryInTheMoviesSection() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        File root = dir.getRoot();
        String auth = "username=user&password=pass";
        serve(root, auth, "{\"user_info\":{\"username\":\"user\",\"password\":\"pass\",\"auth\":\"1\","
                + "\"status\":\"Active\",\"max_connections\":1,\"allowed_output_formats\":[\"ts\"]}}");
        serve(root, auth + "&action=get_vod_categories", "[{\"category_id\":\"7\",\"category_name\":\"Action\"}]");
        serve(root, auth + "&action=get_vod_streams",
                "[{\"name\":\"Big Chase\",\"stream_id\":201,\"category_id\":\"7\",\"container_extension\":\"mp4\"}]");
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_xc", "My xtream",
                    Catalog.findProvider(Catalog.INSTANCE, "_xc"));
            entry.url = server.url();
            entry.login = "user";
            entry.password = "pass";
            entry.enabled = true;
            Catalog.add(entry);

            // the catalogue load CatalogManager.scheduleLoad runs for the entry
            CatalogManager manager = Scheduler.sorter;
            manager.loadSource(new CatalogSource(entry, false), new CatalogManager.LoadProgress(0));

            // what the Movies section (VodBrowseFragment2) lists, then opens a category with
            CatalogItem action = null;
            for (Object o : manager.getMovieItems(false)) {
                if ("Action".equals(((CatalogItem) o).getName())) action = (CatalogItem) o;
            }
            assertNotNull(action);
            AtomicInteger request = new AtomicInteger(0);
            List movies = CatalogManager.listChildren(manager, action, false, request, 0, 16);
            assertEquals(1, movies.size());
            CatalogItem movie = (CatalogItem) movies.get(0);
            assertEquals("Big Chase", movie.getName());
            assertEquals(server.url() + "/movie/user/pass/201.mp4", movie.url);
            assertEquals(entry.id, movie.providerId);

            // a reload's load of an entry removed meanwhile is not waited for: the reload can still finish
            CatalogManager.LoadProgress progress = new CatalogManager.LoadProgress(0);
            progress.total = 1;
            Catalog.ProviderEntry removed = new Catalog.ProviderEntry("_xc", "Removed", Catalog.findProvider(Catalog.INSTANCE, "_xc"));
            manager.scheduleLoad(progress, removed, false);
            assertEquals(progress.done, progress.total);
        }
    }
}
