package tm.jan.beletvideo.ui.util

import android.text.Editable
import android.text.Html
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.XMLReader

/**
 * Tag handler for descriptions. Html reports only tags it doesn't know to a tag handler, so on the
 * first one it puts itself in front of Html's own content handler and gives `<a>` to [linkHandler];
 * every other element goes on to Html unchanged.
 */
class HtmlParser(private val linkHandler: LinkHandler) : Html.TagHandler {
    private var output: Editable? = null

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (this.output != null) return
        this.output = output
        val html = xmlReader.contentHandler
        xmlReader.contentHandler = object : ContentHandler by html {
            override fun startElement(uri: String?, localName: String, qName: String?, atts: Attributes) {
                if (localName.equals("a", ignoreCase = true)) linkHandler.start(output, atts.getValue("", "href"))
                else html.startElement(uri, localName, qName, atts)
            }

            override fun endElement(uri: String?, localName: String, qName: String?) {
                if (localName.equals("a", ignoreCase = true)) linkHandler.end(output)
                else html.endElement(uri, localName, qName)
            }
        }
    }
}
