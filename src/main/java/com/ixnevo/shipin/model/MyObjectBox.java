/*
 * Builds the ObjectBox store configuration for three entities: getModel assembles the binary model
 * with entity and property ids and UIDs, and builder passes those bytes to a BoxStoreBuilder and
 * then registers each entity's metadata singleton. Callers still finish the store by calling
 * build() on the returned builder. The ids here must match the metadata classes; for example
 * IPPOOL uses entity id 2 and property ids 1 and 2 both here and in IPPOOL_.
 */
package com.ixnevo.shipin.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * objectBox 需要自动生成的
 * <p>
 * builder
 * getModel
 * buildEntityBaseVideo
 * buildEntityIPPOOL
 * buildEntityVideoChapter
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each registered metadata singleton needs a matching buildEntity call in getModel below.
        builder.entity(BaseVideo_.__INSTANCE);
        builder.entity(IPPOOL_.__INSTANCE);
        builder.entity(VideoChapter_.__INSTANCE);

        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id must be the highest entity id in the model, here BaseVideo's 3, with
        // the same UID as its id call below.
        modelBuilder.lastEntityId(3, 1568214253117881492L);
        // Zeroes because no entity below declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityBaseVideo(modelBuilder);
        buildEntityIPPOOL(modelBuilder);
        buildEntityVideoChapter(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityBaseVideo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BaseVideo");
        // lastPropertyId names the highest property id, 17, which belongs to video_remarks with
        // the same UID.
        entityBuilder.id(3, 1568214253117881492L).lastPropertyId(17, 2880025663089749438L);
        entityBuilder.flags(1);
        // Property calls need not follow id order: downStartTime with id 16 sits between ids 6 and
        // 7.
        entityBuilder.property("video_id", 6).id(1, 3552187861005398540L).flags(129);
        entityBuilder.property("chapter_id", 6).id(2, 4746801286097019883L).flags(4);
        entityBuilder.property("next_chapter", 6).id(3, 6207142270900014738L).flags(4);
        entityBuilder.property("resource_url", 9).id(5, 488642641074396832L);
        entityBuilder.property("source_id", 6).id(6, 5788082916695917632L).flags(4);
        entityBuilder.property("downStartTime", 6).id(16, 3497983346472709787L).flags(4);
        entityBuilder.property("video_name", 9).id(7, 8565700134445780752L);
        entityBuilder.property("Chapter_text", 9).id(8, 4802023770286180999L);
        entityBuilder.property("cover", 9).id(9, 5651320274297730046L);
        entityBuilder.property("horizontal_cover", 9).id(10, 7085826084304082361L);
        entityBuilder.property("down_chapters", 5).id(11, 8473832209559965666L).flags(4);
        entityBuilder.property("IsDown", 1).id(12, 7960738626098388169L).flags(4);
        entityBuilder.property("IsMovie", 1).id(13, 2657642859337541221L).flags(4);
        entityBuilder.property("total_chapter", 5).id(14, 4815232440895103052L).flags(4);
        entityBuilder.property("type", 5).id(15, 6423821730984623897L).flags(4);
        entityBuilder.property("video_remarks", 9).id(17, 2880025663089749438L);
        entityBuilder.entityDone();
    }


    private static void buildEntityIPPOOL(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IPPOOL");
        // Highest property id 2 is IPPOOL_address, matching IPPOOL_.IPPOOL_address.
        entityBuilder.id(2, 4569220463818021428L).lastPropertyId(2, 6536932498825262584L);
        // Id property 1 matches IPPOOL_.IPPOOL_id; unlike BaseVideo and VideoChapter, IPPOOL gets
        // no entity-level flags call.
        entityBuilder.property("IPPOOL_id", 6).id(1, 286538632704735141L).flags(1);
        entityBuilder.property("IPPOOL_address", 9).id(2, 6536932498825262584L);
        entityBuilder.entityDone();
    }


    private static void buildEntityVideoChapter(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoChapter");
        // Highest property id 21 belongs to the id property, declared first below, so
        // lastPropertyId points at it rather than at the last call.
        entityBuilder.id(1, 2000651495513982415L).lastPropertyId(21, 4254455761818871833L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(21, 4254455761818871833L).flags(1);
        entityBuilder.property("chapter_id", 6).id(1, 1661635330560924758L).flags(4);
        entityBuilder.property("video_id", 6).id(2, 759220069508707278L).flags(4);
        entityBuilder.property("last_chapter", 6).id(3, 8393388181417462013L).flags(4);
        entityBuilder.property("next_chapter", 6).id(4, 6933507489915234293L).flags(4);
        entityBuilder.property("mime_type", 9).id(5, 3861021007076235075L);
        entityBuilder.property("seekToInAdvance", 6).id(6, 8613715135559815180L).flags(4);
        entityBuilder.property("title", 9).id(7, 6886355027675391198L);
        entityBuilder.property("cover", 9).id(8, 5030627928225300356L);
        entityBuilder.property("downTime", 6).id(10, 8541913055345367979L).flags(4);
        entityBuilder.property("resource_url", 9).id(11, 5083945956435272629L);
        entityBuilder.property("resource_local", 9).id(12, 543968652565471749L);
        entityBuilder.property("mTaskId", 6).id(20, 4121783633032739118L).flags(4);
        entityBuilder.property("downStatus", 5).id(14, 8808407126723671410L).flags(4);
        entityBuilder.property("down_progress", 5).id(15, 1983597158012237383L).flags(4);
        entityBuilder.property("down_total", 5).id(16, 3913121843479075522L).flags(4);
        entityBuilder.property("play_limit", 5).id(17, 156319194134028958L).flags(4);
        entityBuilder.property("tag", 9).id(18, 4108371196700340859L);
        entityBuilder.entityDone();
    }


}
