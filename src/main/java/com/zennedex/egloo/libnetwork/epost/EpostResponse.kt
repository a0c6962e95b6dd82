/*
 * Maps the XML body of an address search onto mutable classes that SimpleXML fills through
 * annotated getters and setters. A post root holds a pageinfo element with paging counts. It also
 * holds an itemlist element whose repeated item children each give an address, a jibun address and
 * a postal code. Every field is nullable and starts as null until parsing sets it.
 */
package com.zennedex.egloo.libnetwork.epost

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

class EpostResponse {

    @Root(name = "post")
    class Post {

        @get:Element(name = "pageinfo")
        @set:Element(name = "pageinfo")
        var pageInfo: PageInfo? = null

        @get:Element(name = "itemlist")
        @set:Element(name = "itemlist")
        var pageData: PageData? = null

        class PageInfo {

            @get:Element
            @set:Element
            var countPerPage: Int? = null

            @get:Element
            @set:Element
            var currentPage: Int? = null

            @get:Element
            @set:Element
            var totalCount: Int? = null

            @get:Element
            @set:Element
            var totalPage: Int? = null
        }

        class PageData {

            /**
             * With inline = true, the item elements sit directly inside itemlist, with no extra
             * wrapper element around the list.
             */
            @get:ElementList(entry = "item", inline = true)
            @set:ElementList(entry = "item", inline = true)
            var items: List<Item>? = null
        }

        class Item {

            @get:Element
            @set:Element
            var address: String? = null

            @get:Element
            @set:Element
            var addrjibun: String? = null

            @get:Element
            @set:Element
            var postcd: String? = null

        }


    }

}
