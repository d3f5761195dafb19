/*
 * Holds one pattern grid entry: an image id and a pattern index set at construction, and a free
 * flag worked out from Config's list of free pattern indexes. Only the image can be changed
 * afterwards.
 */
package net.ixtera.infinitezoom;

public class PatternGridItem {
    private int image;
    private String title;
    private int index;
    private boolean free;

    /**
     * free is true when index is listed in Config.freePatternIndizes; title is always
     * empty.
     */
    public PatternGridItem(int image, int index) {
        super();
        this.image = image;
        this.title = "";
        this.index = index;

        this.free = (Config.indexOf(Config.freePatternIndizes, index) >= 0) ;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isFree() {
        return free;
    }

    public int getIndex() {
        return index;
    }
}
