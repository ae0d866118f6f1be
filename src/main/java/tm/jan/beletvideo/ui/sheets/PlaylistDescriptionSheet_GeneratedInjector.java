package tm.jan.beletvideo.ui.sheets;

/**
 * Empty interface with no members; Hilt_PlaylistDescriptionSheet casts its component to it.
 */
public interface PlaylistDescriptionSheet_GeneratedInjector {
}
