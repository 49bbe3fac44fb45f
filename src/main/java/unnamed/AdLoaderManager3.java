package unnamed;

public class AdLoaderManager3 {
}
