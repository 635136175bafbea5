/*
 * Captures and restores the client's map region state, which lives in two separate sets of static
 * fields: a local set and a main set. captureSnapshot gathers the references from one set into an
 * immutable record, and applyToClient writes them back into the same set. The arrays are held by
 * reference, so later changes to them show in the snapshot.
 */
package unnamed;

class RegionSnapshot {
	public final boolean isLocal;
	public final int[][][] tileSettings;
	public final boolean isMembers;
	public final byte[][] mapData;
	public final int[][] mapIds;
	public final int[] objectIds;
	public final int[] landscapeIds;
	public final int[] regionIds;
	public final byte[][] terrainData;

	public void applyToClient()
	{
		if (isLocal)
		{
			client.localMembers = isMembers;
			client.localTileSettings = tileSettings;
			Map2.localMapIds = mapIds;
			ObjectIdTable.localObjectIds = objectIds;
			LandscapeTable.localLandscapeIds = landscapeIds;
			ObjectCache.localRegionIds = regionIds;
			ComparatorChain.localTerrainData = terrainData;
			BufferPool.localMapData = mapData;
		}
		else
		{
			// captureSnapshot always records true for a non-local snapshot, and the main set has
			// no members field to restore.
			assert isMembers;

			client.tileSettings = tileSettings;
			ExtrapolationMode.mapIds = mapIds;
			PacketHandler.objectIds = objectIds;
			LandscapeStore.landscapeIds = landscapeIds;
			CurveLoadTask.regionIds = regionIds;
			Category.terrainData = terrainData;
			MapDataTable.mapData = mapData;
		}
	}

	public static RegionSnapshot captureSnapshot(final boolean isLocal)
	{
		if (isLocal)
		{
			return new RegionSnapshot(
					isLocal,
					client.localMembers,
					client.localTileSettings,
					Map2.localMapIds,
					ObjectIdTable.localObjectIds,
					LandscapeTable.localLandscapeIds,
					ObjectCache.localRegionIds,
					ComparatorChain.localTerrainData,
					BufferPool.localMapData
			);
		}

		// The members flag is fixed at true for the main set.
		return new RegionSnapshot(isLocal, true, client.tileSettings, ExtrapolationMode.mapIds, PacketHandler.objectIds, LandscapeStore.landscapeIds, CurveLoadTask.regionIds, Category.terrainData, MapDataTable.mapData);
	}

	public RegionSnapshot(boolean isLocal, boolean isMembers, int[][][] tileSettings, int[][] mapIds, int[] objectIds, int[] landscapeIds, int[] regionIds, byte[][] terrainData, byte[][] mapData)
	{
		this.isLocal = isLocal;
		this.isMembers = isMembers;

		this.tileSettings = tileSettings;
		this.mapIds = mapIds;
		this.objectIds = objectIds;
		this.landscapeIds = landscapeIds;
		this.regionIds = regionIds;
		this.terrainData = terrainData;
		this.mapData = mapData;
	}

	/**
	 * Defers to the grid's contains, passing the grid's own bounds along with the two coordinate
	 * pairs.
	 */
	public static boolean checkRegion(VoxelGrid voxelGrid, int src, int srcY, int dst, int dstY)
	{
		if (voxelGrid == null) voxelGrid.setRegion(src, src, src, src);
		return voxelGrid.contains(voxelGrid.bounds, src, srcY, dst, dstY);
	}

}
